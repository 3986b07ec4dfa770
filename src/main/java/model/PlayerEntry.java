/*
 * An immutable value: all three fields are final and set once by the constructor, with no check on
 * id, name or votes.
 */
package model;

/**
 * One row of a top 10 list: the photo's 1-based id, its name and its votes in that category.
 */
public final class PlayerEntry {
    public final int id;
    public final String name;
    public final int votes;

    public PlayerEntry(int id, String name, int votes) {
        this.id = id;
        this.name = name;
        this.votes = votes;
    }
}
