#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes into target/classes,
# and makes R (target/generated-sources/r) and the resource table (target/resources.ap_) with aapt.
# $1: the framework-res.apk to build against; $2: the R packages the code names, ':'-separated.
set -e
framework=$1
packages=$2
mkdir -p target/aar target/classes target/generated-sources/r
extra=$packages
res=""
for f in target/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=target/aar/$name
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.classes-done" ]; then
    unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/classes -x 'META-INF/*'; done
    touch "$dir/.classes-done"
  fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then extra="$extra:$pkg"; fi
done
rm -rf target/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I "$framework" --extra-packages "$extra" \
  -J target/generated-sources/r -F target/resources.ap_
