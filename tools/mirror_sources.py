"""Mirrors src/main/java into target/src-main as symbolic links, less the entries of pom.xml's
build.outside property (a file, or a folder ending in "/", relative to src/main/java).
Usage: mirror_sources.py <pom.xml> <src/main/java> <out dir>"""
import os, shutil, sys
import xml.etree.ElementTree as ET

pom, src, out = sys.argv[1:4]
ns = {"m": "http://maven.apache.org/POM/4.0.0"}
text = ET.parse(pom).getroot().find("m:properties/m:build.outside", ns).text or ""
outside = [l.strip() for l in text.splitlines() if l.strip()]
shutil.rmtree(out, ignore_errors=True)
kept = 0
for dirpath, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), src)
        if any(rel == o or (o.endswith("/") and rel.startswith(o)) for o in outside):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(dirpath, f)), dest)
        kept += 1
print(f"mirror_sources: {kept} files of src/main/java in the build, {len(outside)} entries outside")
