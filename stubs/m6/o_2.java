// Stand-in for the empty-list iterator constant of the ImmutableList bundled in Play Billing; plain.
package m6;

public final class o_2 {
}
