#!/usr/bin/env bash
# Called by the build (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied every AAR of the resolved tree to
#   target/aars/main/<artifactId>-<version>.aar   (compile/runtime scope)
#   target/aars/test/<artifactId>-<version>.aar   (test scope)
# It
#   0. unpacks each AAR to target/aars/<scope>/<artifactId>-<version>/
#   1. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes or
#      target/test-classes, where kotlinc, javac and surefire see them;
#   2. runs Debian's aapt over src/main/res + every AAR's res/ to write
#      R.java (app package + one R per library package) and target/resources.ap_;
#   3. writes com/android/tools/test_config.properties for Robolectric.
# usage: android-prep.sh BASEDIR TARGETDIR APP_PACKAGE [EXTRA_R_PACKAGES a:b]
set -euo pipefail
base=$1 target=$2 pkg=$3 own_extra=${4:-}
aars=$target/aars
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-prep: $framework not found (apt-get install android-framework-res)" >&2; exit 1; }

# ---- -1. the sources in the build --------------------------------------------
# target/app-src = src/main/java less the files that README.md lists under
# "Out of the build" (lines "- `src/main/java/...`: why").
src=$target/app-src
mkdir -p "$src"
sed -n 's#^- `src/main/java/\([^`]*\)`.*#\1#p' "$base/README.md" > "$target/out-of-build.txt"
( cd "$base/src/main/java" && find . -type f | sed 's#^\./##' | grep -vxF -f "$target/out-of-build.txt" ) > "$target/in-build.txt" || true
( cd "$src" && find . -type f | sed 's#^\./##' ) | grep -vxF -f "$target/in-build.txt" | ( cd "$src" && xargs -r rm -f ) || true
while read -r f; do
  if [ ! -f "$src/$f" ] || [ "$base/src/main/java/$f" -nt "$src/$f" ]; then
    mkdir -p "$src/$(dirname "$f")"; cp -p "$base/src/main/java/$f" "$src/$f"
  fi
done < "$target/in-build.txt"

# ---- 0. unpack AARs ---------------------------------------------------------
# attrs that Debian's framework-res.apk (Android 10) defines; newer ones
# (android:lStar, API 31, in androidx.core) must not reach aapt
fwattrs=$aars/framework-attrs.txt
if [ ! -s "$fwattrs" ]; then
  mkdir -p "$aars"
  aapt dump resources "$framework" | sed -n 's#.*android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$fwattrs"
fi
for a in "$aars"/main/*.aar "$aars"/test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    # aapt (v1) has no <id name="x"/> shorthand: spell it <item type="id" .../>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # android:X unknown to framework-res: declare-styleable entry -> local attr
      # "android_X" (keeps the R.styleable.*_android_X field the library code
      # reads); style items naming it are dropped
      for m in $(grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$d/res" --include='*.xml' \
                 | sed -E 's/name="android:(.*)"/\1/' | sort -u | comm -23 - "$fwattrs"); do
        echo "android-prep: $(basename "$d"): android:$m is newer than framework-res, renamed to android_$m" >&2
        find "$d/res" -name '*.xml' -exec sed -i -E \
          -e "s#<attr name=\"android:$m\"[[:space:]]*/>#<attr name=\"android_$m\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g" \
          -e "/<item name=\"android:$m\"/d" {} +
      done
    fi
    touch "$d"
  fi
done

# ---- 1. AAR classes --------------------------------------------------------
for scope in main test; do
  dest=$target/classes; [ "$scope" = test ] && dest=$target/test-classes
  mkdir -p "$dest"
  [ -d "$aars/$scope" ] || continue
  list=$(cd "$aars/$scope" && ls -d */ 2>/dev/null | sort | tr -d / | tr '\n' ' ' || true)
  stamp=$dest/.aar-classes.stamp
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then continue; fi
  for d in $list; do
    for j in "$aars/$scope/$d/classes.jar" "$aars/$scope/$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
  echo "$list" > "$stamp"
done

# ---- 2. resources ------------------------------------------------------------
gen=$target/generated-sources/r
apk=$target/resources.ap_
manifest=$base/src/main/AndroidManifest.xml
resargs=(-S "$base/src/main/res")
assetargs=()
[ -d "$base/src/main/assets" ] && assetargs=(-A "$base/src/main/assets")
extra=()
[ -n "$own_extra" ] && extra+=(${own_extra//:/ })
for d in "$aars"/main/*/; do
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  # a library needs its own R class when it declares any resource symbol
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
newest=$(find "$base/src/main/res" "$manifest" "$aars/main" ${assetargs[@]+"$base/src/main/assets"} -newer "$apk" -print -quit 2>/dev/null || true)
if [ ! -f "$apk" ] || [ -n "$newest" ] || [ ! -d "$gen" ]; then
  rm -rf "$gen"; mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -I "$framework" "${resargs[@]}" ${assetargs[@]+"${assetargs[@]}"} \
    ${extra_csv:+--extra-packages "$extra_csv"} \
    -J "$gen" -F "$apk"
fi

# ---- 3. Robolectric test config ----------------------------------------------
# Robolectric 4.18's DefaultManifestFactory reads exactly these three keys from
# com/android/tools/test_config.properties on the test class path (what AGP
# writes); android_resource_apk is what binary resources mode loads.
cfg=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
