#!/usr/bin/env bash
# Does the Android build steps that Maven has no plugin for (run by the pom at generate-sources):
# unpacks the AARs that dependency:copy-dependencies left in target/aars, putting each classes.jar
# into target/classes (main) or target/test-classes (test), then compiles src/main/res with the
# AARs' res into R (target/generated-sources/r) and the resource apk target/app.ap_ that
# Robolectric loads.
set -euo pipefail
t=target
mkdir -p "$t/aars/unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
packages=()
for kind in main test; do
	out=$t/classes
	[ "$kind" = test ] && out=$t/test-classes
	for aar in "$t/aars/$kind"/*.aar; do
		dir=$t/aars/unpacked/$(basename "$aar" .aar)
		rm -rf "$dir"
		unzip -qo "$aar" -d "$dir"
		[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
		[ "$kind" = main ] || continue
		[ -d "$dir/res" ] && res+=(-S "$dir/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
	--extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/app.ap_"
echo "android_resource_apk=$PWD/$t/app.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
