#!/usr/bin/env bash
# Unpacks each AAR (its classes go to target/classes, where javac and the tests find them), then links
# src/main/res with every AAR's res by Debian's aapt: writes R for the app and for each library package,
# the resource apk that Robolectric loads, and the test config that names it.
set -euo pipefail
base=$1; target=$2
aars=$target/aar; gen=$target/generated-sources/r; cfg=$target/generated-test-resources/com/android/tools
mkdir -p "$gen" "$cfg" "$target/classes"
args=(); pkgs=()
for f in "$aars"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$target/classes"
    done
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=futuregroup.bigbazaar
CFG
