"""Merges the app manifest with the libraries' manifests, as far as Robolectric needs it: the
libraries' permissions and their application components. Usage:
merge_manifest.py <app manifest> <unzipped AARs dir> <app package> <out>"""
import glob, sys
import xml.etree.ElementTree as ET

A = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", "http://schemas.android.com/tools")
app_path, aars, pkg, out = sys.argv[1:5]
app = ET.parse(app_path).getroot()
app.set("package", app.get("package") or pkg)
application = app.find("application")
if application is None:
    application = ET.SubElement(app, "application")
have = {(e.tag, e.get(A + "name")) for e in list(app) + list(application)}
for path in sorted(glob.glob(aars + "/**/AndroidManifest.xml", recursive=True)):
    lib = ET.parse(path).getroot()
    for e in lib:
        if e.tag in ("uses-permission",) and (e.tag, e.get(A + "name")) not in have:
            app.insert(0, e)
            have.add((e.tag, e.get(A + "name")))
    for lib_app in lib.findall("application"):
        for e in lib_app:
            key = (e.tag, e.get(A + "name"))
            if e.tag not in ("provider", "service", "receiver", "activity", "meta-data"):
                continue
            if key in have:
                if e.tag == "provider":  # androidx.startup: one provider, the initializers of all
                    target = next(x for x in application if (x.tag, x.get(A + "name")) == key)
                    target.extend(m for m in e.findall("meta-data"))
                continue
            application.append(e)
            have.add(key)
text = ET.tostring(app, encoding="unicode").replace("${applicationId}", pkg)
open(out, "w").write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
