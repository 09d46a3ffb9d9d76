#!/usr/bin/env bash
# Unpacks the androidx AARs that Maven copied to target/aar, puts their classes on the class paths
# and links the app's resources with theirs through Debian's aapt: R.java for pes.vres and each
# AAR's package, and the resources package that Robolectric loads (test_config.properties).
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aar="$target/aar"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$aar/x"
res_args=() packages=()
for f in "$aar"/test/*.aar; do
  name="$(basename "$f" .aar)"
  out="$aar/x/$name"
  if [ ! -d "$out" ]; then
    unzip -q -o "$f" -d "$out"
    # aapt 10 does not know the short form <id name="x"/>
    find "$out/res" -name 'values*.xml' -exec sed -i -E 's/<id name="([^"]*)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
  fi
  if [ -f "$aar/main/$name.aar" ]; then dest="$target/classes"; else dest="$target/test-classes"; fi
  [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest"
  if [ -f "$aar/main/$name.aar" ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=pes.vres
PROPS
