#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin would: run by exec-maven-plugin in
# generate-sources. Usage: android-prepare.sh <project dir> <target dir> <app package> <framework-res.apk> <android-all jar>
#  1. mirrors src/main/java into target/src-main, less the files that pom.xml's build.outside lists;
#  2. unzips every AAR that Maven copied to target/aar-files, its classes into target/classes
#     (androidx.test's into target/test-classes);
#  3. links the app's and the libraries' resources with Debian's aapt (v1) into target/resources.ap_,
#     and writes R for the app and for each library package;
#  4. writes test_config.properties, where Robolectric finds the resources and the merged manifest.
set -euo pipefail
project=$1 target=$2 pkg=$3 framework=$4 android_all=$5
tools=$project/tools
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"

python3 "$tools/mirror_sources.py" "$project/pom.xml" "$project/src/main/java" "$target/src-main"

# 2. AARs: classes and jars onto the class path, once per AAR
stamps=$target/aar/stamps
mkdir -p "$stamps"
while IFS= read -r aar; do
  rel=${aar#"$target/aar-files/"}
  dir=$target/aar/${rel%.aar}
  stamp=$stamps/$(echo "$rel" | tr '/' '_')
  [ -f "$stamp" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case $rel in androidx/test/*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  touch "$stamp"
done < <(find "$target/aar-files" -name '*.aar' | sort)

# 3. resources
python3 "$tools/aapt1_compat.py" "$project/src/main/res" "$target/app-res" "$target/aar"
[ -f "$target/framework-extra.apk" ] || python3 "$tools/framework_extra.py" "$android_all" "$framework" "$target/framework-extra" "$target/framework-extra.apk"
python3 "$tools/merge_manifest.py" "$project/src/main/AndroidManifest.xml" "$target/aar" "$pkg" "$target/AndroidManifest.xml"
res_args=(-S "$target/app-res")
while IFS= read -r res; do res_args+=(-S "$res"); done < <(find "$target/aar" -type d -name res-aapt1 -prune | sort)
assets=()
[ -d "$project/src/main/assets" ] && assets=(-A "$project/src/main/assets")
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
rm -f "$target/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/AndroidManifest.xml" "${res_args[@]}" -I "$framework" -I "$target/framework-extra.apk" "${assets[@]}" \
  -J "$target/generated-sources/r" --output-text-symbols "$target" -F "$target/resources.ap_" \
  > "$target/aapt.log" 2>&1 || status=$?
sed "s#$target/app-res#$project/src/main/res#g" "$target/aapt.log" | grep -v -e 'has no default translation' -e 'ResourceType W' -e 'Package not found for resource #01' || true
[ -z "${status:-}" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$tools/gen_r.py" "$target/R.txt" "$target/aar" "$pkg" "$target/generated-sources/r" "$project/src/main/res"

# 4. where Robolectric finds them
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$target/AndroidManifest.xml
android_custom_package=$pkg
EOF
