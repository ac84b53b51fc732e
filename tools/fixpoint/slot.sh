#!/bin/bash
# Runs a command holding one of 3 machine-wide build slots. Each Maven build is capped at 6.5 GB of
# heap (MAVEN_OPTS comes after .mvn/jvm.config, so it wins): three at 8 GB were OOM-killed.
export MAVEN_OPTS="${MAVEN_OPTS} -Xmx6500m"
while true; do
  for i in 1 2 3; do
    exec 9>/tmp/build-slot-$i.lock
    if flock -n 9; then "$@"; rc=$?; exit $rc; fi
  done
  sleep 5
done
