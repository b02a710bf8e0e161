package mapstandin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Maps renderer (a Google Play service, which does not run under Robolectric): a real
 * {@link GoogleMap} of play-services-maps 19.0.0 around a delegate that draws nothing and records what the app's
 * code puts on the map (markers with their options, lines, camera moves, my-location), so that a test can read
 * it. {@link #handTo} hands the map to a screen's {@link OnMapReadyCallback}, as the Maps SDK would once loaded.
 * The markers keep their position, z-index and tag (the delegate's members of that library version); marker icons
 * made from bitmaps and circles draw nothing.
 */
public final class RecordingMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> lines = new ArrayList<>();
    public final List<IObjectWrapper> cameraMoves = new ArrayList<>();
    public boolean myLocationEnabled;
    public final GoogleMap map;

    public RecordingMap() {
        map = new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> onMap(method, args)));
        // The marker icons' factory (the Maps SDK sets it once loaded): its bitmaps draw nothing.
        BitmapDescriptorFactory.zza((zzi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{zzi.class}, (proxy, method, args) -> nothing(method)));
        // The camera updates' factory too: the moves are recorded on the map, a move to a point as that point.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class},
                (proxy, method, args) -> method.getName().equals("newLatLng") ? ObjectWrapper.wrap(args[0]) : nothing(method)));
    }

    /** Hands the map to [callback], as the Maps SDK calls a screen back once its map is ready. */
    public void handTo(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    /** The titles of the markers placed, in order. */
    public List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        for (MarkerOptions options : markers) {
            titles.add(options.getTitle());
        }
        return titles;
    }

    private Object onMap(Method method, Object[] args) {
        switch (method.getName()) {
            case "addMarker":
                MarkerOptions options = (MarkerOptions) args[0];
                markers.add(options);
                return marker(options);
            case "addPolyline":
                lines.add((PolylineOptions) args[0]);
                break;
            case "moveCamera":
            case "animateCamera":
                cameraMoves.add((IObjectWrapper) args[0]);
                break;
            case "clear":
                markers.clear();
                lines.clear();
                break;
            case "setMyLocationEnabled":
                myLocationEnabled = (Boolean) args[0];
                break;
            case "isMyLocationEnabled":
                return myLocationEnabled;
            default:
                break;
        }
        return nothing(method);
    }

    /** A marker's delegate: zzj/zzw its position, zzf/zzC its z-index, zzi/zzz its tag, zzm its title. */
    private zzah marker(MarkerOptions options) {
        Map<String, Object> state = new HashMap<>();
        state.put("zzj", options.getPosition());
        state.put("zzf", options.getZIndex());
        state.put("zzm", options.getTitle());
        state.put("zzi", ObjectWrapper.wrap(null));
        return (zzah) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{zzah.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "zzw":
                    state.put("zzj", (LatLng) args[0]);
                    return null;
                case "zzC":
                    state.put("zzf", args[0]);
                    return null;
                case "zzz":
                    state.put("zzi", args[0]);
                    return null;
                case "zzE":
                    return args[0] == proxy;
                case "zzg":
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return args[0] == proxy;
                default:
                    if (state.containsKey(method.getName())) {
                        return state.get(method.getName());
                    }
                    return nothing(method);
            }
        });
    }

    /** What a call that draws nothing answers: nothing, zero or false, and a recording delegate for an interface. */
    private Object nothing(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type.isInterface()) {
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> nothing(m));
        }
        return null;
    }
}
