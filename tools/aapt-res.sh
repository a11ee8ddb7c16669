#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies has put
# every AAR into target/aar-files.   Usage: aapt-res.sh <project dir> <build dir>
#  1. unpacks each AAR; its classes.jar (+ libs/*.jar) goes into target/classes, where kotlinc,
#     javac and surefire all see it (Maven puts no AAR on a class path);
#  2. aapt2 (Debian package "aapt") compiles src/main/res and every AAR's res/ and links them
#     against framework-res.apk into target/resources.ap_ (res/values/public.xml pins the ids
#     that the committed app R classes hold); each AAR gets an R.java with the symbols of its
#     R.txt and the values of the linked table, as AGP does;
#  3. writes com/android/tools/test_config.properties, which makes Robolectric load resources.ap_.
set -euo pipefail
B=$1 T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null && [ -f "$FW" ] ||
  { echo "aapt-res.sh: needs aapt2 and $FW: apt-get install aapt android-framework-res" >&2; exit 1; }

A=$T/aar FLAT=$T/aapt-flat GEN=$T/generated-sources/aapt
rm -rf "$A" "$FLAT" "$GEN"
mkdir -p "$A" "$FLAT" "$GEN" "$T/classes"
OVERLAYS=() ASSETS=() LIBS=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$A/$n
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  # res/*-v30 and newer may name framework resources newer than the API 29 framework-res.apk
  # (material's values-v31: @android:color/system_neutral1_1000 ...): drop them; Robolectric
  # then takes the next best (-v28, ...) variant
  rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v[4-9][0-9]
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
    OVERLAYS+=(-R "$FLAT/$n.zip")
  fi
  if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then LIBS+=("$d"); fi
done
aapt2 compile --dir "$B/src/main/res" -o "$FLAT/app.zip"
if [ -d "$B/src/main/assets" ]; then ASSETS=(-A "$B/src/main/assets" "${ASSETS[@]}"); fi

# every input is an overlay, the later one wins: AARs (alphabetical), then the app
aapt2 link -o "$T/resources.ap_" --manifest "$B/src/main/AndroidManifest.xml" -I "$FW" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$FLAT/app.zip" "${ASSETS[@]}" \
  --output-text-symbols "$T/R.txt"

for d in "${LIBS[@]}"; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { k = $2 " " $3; val = (k in v) ? v[k] : ($1 == "int" ? "0" : "{}")  # 0: dropped (-v30+ only)
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
          print "}" }' "$T/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
EOT
