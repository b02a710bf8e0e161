"""Builds framework-extra.apk: the public framework resources of SDK 35 that Debian's API 29
framework-res.apk lacks (lStar, system_* colours, ...), at their real ids as android.R of the
android-all jar gives them, so that aapt v1 links the libraries' references to them. Values are
placeholders: at run time Robolectric's SDK 35 framework answers for them.
Usage: framework_extra.py <android-all.jar> <framework-res.apk> <work dir> <out apk>"""
import os, re, subprocess, sys

android_all, framework, work, out = sys.argv[1:5]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)", dump))
VALUES = {"attr": None, "color": "#ff808080", "dimen": "0dp", "string": "", "integer": "0", "bool": "false"}
javap = subprocess.run(["javap", "-classpath", android_all, "-constants"] + [f"android.R${t}" for t in VALUES],
                       capture_output=True, text=True, check=True).stdout
public, defs, typ = [], [], None
for line in javap.splitlines():
    m = re.match(r"public final class android\.R\$(\w+)", line)
    if m:
        typ = m.group(1)
        continue
    m = re.match(r"\s+public static final int (\w+) = (-?\d+);", line)
    if not m or f"{typ}/{m.group(1)}" in known:
        continue
    name, rid = m.group(1), int(m.group(2)) & 0xFFFFFFFF
    public.append(f'  <public type="{typ}" name="{name}" id="0x{rid:08x}"/>')
    if typ == "attr":  # the format is not in android.R: take any value as aapt would parse it
        defs.append(f'  <attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
    else:
        defs.append(f'  <item type="{typ}" name="{name}">{VALUES[typ]}</item>'.replace('type="string" ', 'type="string" formatted="false" '))
os.makedirs(os.path.join(work, "res", "values"), exist_ok=True)
open(os.path.join(work, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
open(os.path.join(work, "res", "values", "public.xml"), "w").write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
open(os.path.join(work, "res", "values", "values.xml"), "w").write("<resources>\n" + "\n".join(defs) + "\n</resources>\n")
subprocess.run(["aapt", "package", "-x", "-f", "-M", os.path.join(work, "AndroidManifest.xml"),
                "-S", os.path.join(work, "res"), "-F", out], check=True)
print(f"framework_extra: {len(public)} SDK 35 framework resources")
