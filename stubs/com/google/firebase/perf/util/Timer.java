// Stand-in for Timer of com.google.firebase:firebase-perf, which the registry does not serve: the time a
// gauge reading is taken at (no members are called on it).
package com.google.firebase.perf.util;

public class Timer {
}
