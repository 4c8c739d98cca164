package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x engine's bridge to the game script. There is no JS engine behind it:
 * it prints each script and keeps it, in order, in scripts.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    /**
     * In Cocos2d-x, evalString is native and hands the script to the JS engine instead.
     */
    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        scripts.add(script);
    }
}
