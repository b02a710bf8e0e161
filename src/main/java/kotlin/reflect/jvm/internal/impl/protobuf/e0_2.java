package kotlin.reflect.jvm.internal.impl.protobuf;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

/** The app's merged helpers under this name: the profile picture's upload payload. */
public final class e0_2 {
    private e0_2() {
    }

    /** The picture as JPEG bytes, the body of the profile image upload. */
    public static byte[] o(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
