#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs Maven resolved, runs aapt once over the app's res and every AAR's res,
# writes the R classes of the other packages, and stages the sources (minus build/left-out.txt) for the compilers.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/gen" "$t/phone/data/user"

unpack() { # $1 aar file, $2 classes dir
  local aar=$1 out=$2 name d
  name=$(basename "$aar" .aar); d=$t/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then # aapt 10 rejects three forms of newer AAR res
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g; s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qq -o "$j" -d "$out" || [ $? -eq 11 ]; }; done
  return 0
}

main_aars=$(tr ':' '\n' < "$t/aars.txt")
for a in $main_aars; do unpack "$a" "$t/classes"; done
# AARs built on the old support library (SmartRefreshLayout, ARouter) get AndroidX names, as Jetifier gives them
unzip -p "$t"/tools/jetifier-core-*.jar default.generated.config > "$t/jetifier.config"
python3 "$base/build/jetify.py" "$t/jetifier.config" "$t/classes" com io org xyz no
# the WeChat SDK's class files are Java 7 without stack maps (made for dex): as version 50 a JVM verifies them
python3 "$base/build/classversion.py" "$t/classes/com/tencent/mm/opensdk"
for a in $(tr ':' '\n' < "$t/test-aars.txt"); do
  grep -qxF "$a" <<< "$main_aars" || unpack "$a" "$t/test-classes"
done

# one aapt run: the app's res first, then every AAR's res
resargs=(-S "$base/src/main/res")
pkgs=()
for a in $main_aars; do
  d=$t/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/gen/r"; mkdir -p "$t/gen/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${resargs[@]}" "${assets[@]}" \
  -J "$t/gen/r" -F "$t/resources.ap_" >"$t/aapt.log" 2>&1 || { cat "$t/aapt.log"; exit 1; }
r=$t/gen/r/com/evrelin/fit/R.java
sed -i 's/public static final class/public static class/' "$r"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {/\1/p' "$r")
# every other package that reads an R gets one whose nested classes extend the app's: one table, same ids
for p in com.evrelin.common com.evrelin.commonui com.evrelin.commponent com.evrelin.login com.evrelin.feature.health \
         com.evrelin.feature.sport com.evrelin.feature.device com.evrelin.feature.user com.evrelin.feature.translate \
         com.evrelin.module.device com.evrelin.module.gpt com.evrelin.module.h5 com.evrelin.module.step "${pkgs[@]}"; do
  [ "$p" = com.evrelin.fit ] && continue
  f=$t/gen/r/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for ty in $types; do echo "  public static class $ty extends com.evrelin.fit.R.$ty {}"; done
    echo "}"; } > "$f"
done

# stage the sources: src/main/java less the left-out list, the stand-ins, the R classes
s=$t/staged/java
rm -rf "$t/staged"; mkdir -p "$s"
cp -r "$base/src/main/java/." "$s/"
[ -d "$base/stubs/main" ] && cp -r "$base/stubs/main/." "$s/"
cp -r "$t/gen/r/." "$s/"
# left-out Java files stay readable to the Kotlin compiler as signatures (target/staged/sigs); javac compiles none of them
mkdir -p "$t/staged/sigs"
if [ -f "$base/build/left-out.txt" ]; then
  (cd "$s" && { grep -v '^#' "$base/build/left-out.txt" | grep -v '^$' || true; } | while read -r f; do
     case "$f" in *.java) mkdir -p "$t/staged/sigs/$(dirname "$f")"; mv "$f" "$t/staged/sigs/$f" ;; *) rm -rf "$f" ;; esac
   done)
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.evrelin.fit
P
