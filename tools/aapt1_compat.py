"""Rewrites resource folders written for aapt2 into what Debian's aapt (v1) accepts, as aapt2 would
have compiled them: <id> and <macro> tags, fraction dimens, formats on android: attrs, forward
@id references, and navigation graphs (kept as xml resources; gen_r.py adds R.navigation).
Usage: aapt1_compat.py <app res> <app out> <unzipped AARs dir>
Each library's res/ is written once, to res-aapt1/ beside it."""
import glob, os, re, shutil, sys

app_res, app_out, aars = sys.argv[1:4]

def rewrite(src, out):
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(path, encoding="utf-8").read(), re.S):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(src, "*", "*")):
        folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
        values = folder.startswith("values")
        if folder.startswith("navigation"):
            folder = "xml" + folder[len("navigation"):]
        dest = os.path.join(out, folder, name)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        if not name.endswith(".xml"):
            shutil.copyfile(path, dest)
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = text.replace("@navigation/", "@xml/")
        if values:
            text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", text, flags=re.S)
            text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([\d.]+%p?)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        open(dest, "w", encoding="utf-8").write(text)

for res in sorted(glob.glob(os.path.join(aars, "**", "res"), recursive=True)):
    out = res + "-aapt1"
    if os.path.isdir(res) and not os.path.exists(out) and os.listdir(res):
        rewrite(res, out)
rewrite(app_res, app_out)
