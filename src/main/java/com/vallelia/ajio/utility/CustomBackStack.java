/*
 * Keeps one shared stack of screen-name strings that decides where forward and back navigation
 * lead. getInstance creates the instance lazily on first call. pushToFragmentStack moves a
 * repeated name to the top, and pushCapsuleUrl replaces an entry containing "Capsule :" with the
 * new name on top. getBackwardNavData pops the top and returns the entry below it, while peek and
 * getForwardNavData only read the top.
 */
package com.vallelia.ajio.utility;

import java.util.Iterator;
import java.util.Stack;

public class CustomBackStack {

    public static CustomBackStack instance;
    public final Stack navStack = new Stack<String>();

    public static CustomBackStack getInstance() {
        if (null == instance) {
            instance = new CustomBackStack();
        }
        return instance;
    }

    public void pushToFragmentStack(String screenName) {
        if (navStack.empty()) {
            navStack.push(screenName);
        } else {
            // Stack.remove(Object) drops only the first equal entry before the push, so [A,B,C]
            // followed by a push of B gives [A,C,B].
            navStack.remove(screenName);
            navStack.push(screenName);
        }
    }

    public String getForwardNavData() {
        return !navStack.isEmpty() ? (String) navStack.peek() : null;
    }

    /**
     * Pops the current top and returns the new top, or null if the stack was or becomes empty;
     * [A,B] returns A and leaves [A].
     */
    public String getBackwardNavData() {
        if (navStack.isEmpty()) {
            return null;
        }
        final String current = (String) navStack.peek();
        if (current.equals("PLP")) {
            navStack.pop();
            if (navStack.isEmpty()) {
                return null;
            } else {
                return (String) navStack.peek();
            }
        }
        if (navStack.isEmpty()) {
            return null;
        }
        navStack.pop();
        if (navStack.isEmpty()) {
            return null;
        } else {
            return (String) navStack.peek();
        }
    }

    public int size() {
        return navStack.size();
    }

    public void pushCapsuleUrl(String screenName) {
        if (!navStack.empty()) {
            // Only the first capsule entry is removed; the break right after removal keeps the
            // shifted indexes from mattering.
            for (int i = 0; i < navStack.size(); i++) {
                String url = (String) navStack.get(i);
                if (url.contains("Capsule :")) {
                    navStack.remove(i);
                    break;
                }
            }
            navStack.push(screenName);
        } else {
            navStack.push(screenName);
        }
    }

    public void clearUrlStack() {
        while (!navStack.isEmpty()) {
            navStack.pop();
        }
    }

    public String peek() {
        return !navStack.isEmpty() ? (String) navStack.peek() : null;
    }

    public void popImmediate() {
        if (!navStack.isEmpty()) {
            navStack.pop();
        }
    }

    public boolean isCapsuleUriExistInStack() {
        for (int i = 0; i < navStack.size(); i++) {
            String url = (String) navStack.get(i);
            if (url.contains("Capsule :")) {
                return true;
            }
        }
        return false;
    }

    public void clearCapsuleStack() {
        // Iterate through the stack and remove urls fetched from capsule
        Iterator iterator = navStack.iterator();
        while (iterator.hasNext()) {
            String screenName = (String) iterator.next();
            if (screenName.contains("Capsule :")) {
                iterator.remove();
            }
        }
    }
}
