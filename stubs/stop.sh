#!/usr/bin/env bash
# Stops the stand-in servers that stubs/start.sh started.
cd "$(dirname "$0")/.."
if [ -f target/stubs/pid ]; then
    kill "$(cat target/stubs/pid)" 2>/dev/null || true
    rm -f target/stubs/pid
fi
