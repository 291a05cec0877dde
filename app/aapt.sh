#!/usr/bin/env bash
# Compiles the app's res/ with every AAR's res/ (unpacked by ../libs) against Debian's
# framework-res: R.java for the app's package and each library's, and the resource APK that
# Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
out=target/included-src
res=(-S ../src/main/res)
pkgs=()
for d in ../libs/target/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out" -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.apk
