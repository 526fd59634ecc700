#!/usr/bin/env bash
# Puts the AARs' classes on the class path and runs Debian's aapt: R for the app and for every
# library package, the resource APK, and Robolectric's test_config.properties.
set -euo pipefail
T="$1"; BASE="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
res=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); x="$T/aar-x/$name"
  if [ ! -f "$x.done" ]; then
    rm -rf "$x"; mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    # Android's own test AARs (Robolectric's androidx.test) go on the test class path only.
    case "$name" in androidx.*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    touch "$x.done"
  fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
echo "${res[*]}" > "$T/res-dirs.txt"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.allara.live.weather.widget.channel
PROPS
