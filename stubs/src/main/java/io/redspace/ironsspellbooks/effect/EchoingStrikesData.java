// Stand-in for Iron's EchoingStrikesData.
package io.redspace.ironsspellbooks.effect;

/** The echoes an Echoing Strikes effect has left: level + 2. */
public class EchoingStrikesData {
    private int hitsLeft;

    public EchoingStrikesData(int level) {
        hitsLeft = level + 2;
    }

    public int hitsLeft() {
        return hitsLeft;
    }

    public void decrementHit() {
        if (hitsLeft > 0) {
            hitsLeft--;
        }
    }
}
