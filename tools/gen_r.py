"""Writes R for each library package from its AAR's R.txt, with the values of the final link
(as the Android Gradle plugin does), and adds R.navigation (aapt v1 links graphs as xml) to the
app's R. Usage: gen_r.py <R.txt of the link> <unzipped AARs dir> <app package> <R source dir> <app res>"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

r_txt, aars, pkg, out, app_res = sys.argv[1:6]
final = {}
for line in open(r_txt):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    final[(typ, name)] = (kind, value)

def write(package, symbols):
    types = {}
    for typ, name in symbols:
        types.setdefault(typ, []).append(name)
    body = []
    for typ in sorted(types):
        body.append(f"  public static final class {typ} {{")
        for name in types[typ]:
            kind, value = final[(typ, name)]
            if kind == "int[]":
                body.append(f"    public static final int[] {name} = {value};")
            else:
                body.append(f"    public static final int {name} = {value};")
        body.append("  }")
    d = os.path.join(out, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write(f"package {package};\n\npublic final class R {{\n" + "\n".join(body) + "\n}\n")

for manifest in glob.glob(os.path.join(aars, "**", "AndroidManifest.xml"), recursive=True):
    lib_r = os.path.join(os.path.dirname(manifest), "R.txt")
    package = ET.parse(manifest).getroot().get("package")
    if not package or package == pkg or not os.path.exists(lib_r):
        continue
    symbols = []
    for line in open(lib_r):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            symbols.append((parts[1], parts[2]))
    if symbols:
        write(package, symbols)

# R.navigation: the graphs under res/navigation*, at their xml ids
app_r = os.path.join(out, *pkg.split("."), "R.java")
graphs = sorted({os.path.splitext(os.path.basename(p))[0] for p in glob.glob(os.path.join(app_res, "navigation*", "*.xml"))})
if graphs and os.path.exists(app_r):
    text = open(app_r).read()
    nav = "    public static final class navigation {\n" + "".join(
        f"        public static final int {g}={final[('xml', g)][1]};\n" for g in graphs) + "    }\n"
    text = text[: text.rstrip().rfind("}")] + nav + "}\n"
    open(app_r, "w").write(text)
