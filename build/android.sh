#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources) after Maven copied the AARs to target/aar: unzips each,
# puts its classes into target/classes (refresh-* are jetified by the pom instead) and runs aapt over
# the app's and the AARs' resources, which writes every R class and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
res=() pkgs=()
mkdir -p target/classes "$out"
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  case $(basename "$dir") in
    refresh-*) ;;
    *) if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi ;;
  esac
  # utilcodex's and material's resources don't link against API 29; their classes used here need none
  case $(basename "$dir") in utilcodex-*|material-*) continue ;; esac
  [ -d "$dir/res" ] || continue
  # API 29's aapt knows neither <id .../> in values files nor android:lStar
  find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
  res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F target/resources.ap_ -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
