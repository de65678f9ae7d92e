#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric, with the stand-in servers running.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
bash stubs/start.sh
trap 'bash stubs/stop.sh' EXIT
mvn -B -ntp test
