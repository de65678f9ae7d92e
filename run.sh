#!/usr/bin/env bash
# Starts the app: the stand-in servers, then the manifest's launcher activity under Robolectric
# (src/test/java/com/IxdaRo/OnTablet/StartApp.java), which says what it shows and saves
# target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
bash stubs/start.sh
trap 'bash stubs/stop.sh' EXIT
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
