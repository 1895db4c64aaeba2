/*
 * Pairs an int id with a name; both are set once in the constructor and read through getters.
 */
package app.ui;

public class IdNamePair {
    private int id;
    private String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
