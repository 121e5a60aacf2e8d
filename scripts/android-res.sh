#!/usr/bin/env bash
# Maven generate-sources step (exec-maven-plugin), after maven-dependency-plugin copied
# every AAR to target/aar-files/.
#  1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (so javac/kotlinc/surefire see them)
#  2. AAR res/ folders copied to target/aapt/lib-res/<aar>/ and made aapt-v1 compatible
#  3. public.xml generated from the app's shipped R classes (pins their ids)
#  4. Debian aapt v1: app res + AAR res -> target/app.ap_ ; R.java of every library package and
#     of the app's fr and vdn packages
#  5. com/android/tools/test_config.properties on the test class path for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
# the manifest's package is the application id; the R classes live in the app's own package
APP_PKG=com.telritec.mobile.clones
# every R class that the tree ships: one resource table, these are views of it
SHIPPED_R="src/main/java/com/telritec/mobile/clones/R.java src/main/java/com/telritec/mobile/news/R.java
  src/main/java/com/telritec/mobile/utils/R.java src/main/java/coil/base/R.java
  src/main/java/com/android/billingclient/R.java"
start=$(date +%s)

mkdir -p "$T/classes" "$T/generated-sources/aapt" "$T/aapt" "$T/test-classes/com/android/tools"

# ---- 0. unzip the AARs that maven-dependency-plugin copied to target/aar-files -----------
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done

# ---- 1. AAR classes -------------------------------------------------------------------
stamp="$T/aapt/classes.stamp"
# redone whenever the set of AARs changes (unzip keeps the archives' old dates: -newer can't tell)
if [ "$(ls "$T"/aar-files)" != "$(cat "$stamp" 2>/dev/null)" ]; then
  for d in "$T"/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs it to find top-level functions
      # (unzip exits 11 when an -x pattern matches nothing)
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
  done
  ls "$T"/aar-files > "$stamp"
fi

# ---- 2. AAR resources ------------------------------------------------------------------
rm -rf "$T/aapt/lib-res" "$T/aapt/app-res" && mkdir -p "$T/aapt/lib-res"
cp -r src/main/res "$T/aapt/app-res"
RES_ARGS=(-S "$T/aapt/app-res")
PKGS=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs an R class when its R.txt is not empty
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
  # the android.support libraries that material-dialogs needs: classes only (AndroidX holds their resources' twins)
  case "$name" in recyclerview-v7-*|support-compat-*|appcompat-v7-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aapt/lib-res/$name"
    RES_ARGS+=(-S "$T/aapt/lib-res/$name")
  fi
done
python3 scripts/aapt-fix-res.py "$T/aapt/app-res" "$T/aapt/lib-res"

# ---- 3. pin the ids of the shipped R classes ---------------------------------------------
rm -rf "$T/aapt/public-res" && mkdir -p "$T/aapt/public-res/values"
python3 scripts/r-to-public.py "$SHIPPED_R" "$T/aapt/app-res" "$T"/aapt/lib-res/* > "$T/aapt/public-res/values/public.xml"
RES_ARGS=(-S "$T/aapt/public-res" "${RES_ARGS[@]}")

# ---- 4. aapt -------------------------------------------------------------------------------
rm -rf "$T/generated-sources/aapt" "$T/aapt/gen" && mkdir -p "$T/generated-sources/aapt" "$T/aapt/gen"
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors --custom-package "$APP_PKG" \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/aapt/gen" --output-text-symbols "$T/aapt" \
  -F "$T/app.ap_"
# library R classes: only their own R.txt symbols (aapt's --extra-packages writes the whole table
# into every package: 2.5 MB of source per library); none for a package whose R the tree ships
python3 scripts/lib-r.py "$T/aapt/R.txt" "$T/generated-sources/aapt" "$T"/aar/*/
for r in $SHIPPED_R; do rm -rf "$T/generated-sources/aapt/${r#src/main/java/}"; done
# the app's other resource packages that the built sources import and the tree does not ship
# (the older version's fr and vdn screens): their R classes, with the symbols those sources name
python3 scripts/app-r.py "$T/aapt/R.txt" "$T/generated-sources/aapt" "$T/src-main" \
  com.telritec.mobile.news.fr com.telritec.mobile.news.vdn
# the app ships its own R classes: aapt's copy is not compiled; the pinned ids must have come out the same
python3 scripts/check-r.py "$T/aapt/R.txt" "$SHIPPED_R"

# ---- 5. Robolectric's build-system properties --------------------------------------------
abs() { echo "$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(abs "$MANIFEST")
android_resource_apk=$(abs "$T/app.ap_")
android_merged_assets=$(abs src/main/assets)
android_custom_package=$APP_PKG
EOF
echo "android-res: ${#PKGS[@]} library R packages, $(( $(date +%s) - start ))s"
