package org.telegram.ui.tools.model;

/**
 * A language the app can be shown in: its name in that language and its code (such as "fa").
 */
public class Lan {

    private final String name;
    private final String code;

    /**
     * Both values are fixed here for good; neither is checked for null or emptiness.
     */
    public Lan(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
