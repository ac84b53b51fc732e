#!/bin/bash
# Used by fixpoint.py and by hand: runs a command holding one of 3 machine-wide build slots (memory: each Maven build may take 8 GB).
while true; do
  for i in 1 2 3; do
    exec 9>/tmp/build-slot-$i.lock
    if flock -n 9; then "$@"; rc=$?; exit $rc; fi
  done
  sleep 5
done
