#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its res/ and manifest to
# target/aars/<name>/ (for the app's aapt run), its classes.jar and libs/*.jar into target/classes.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aars/$name"
  mkdir -p "aars/$name"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml classes.jar 'libs/*.jar' -d "aars/$name" 2>/dev/null || true
  for jar in "aars/$name"/classes.jar "aars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -x 'META-INF/*' -d classes
      # Kotlin finds a library's top-level functions (core-ktx's extensions) through its module file.
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true
    fi
  done
done
