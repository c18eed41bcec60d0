// Stand-in for Iron's PlayerRecasts.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.HashSet;
import java.util.Set;

public class PlayerRecasts {
    public final Set<AbstractSpell> pending = new HashSet<>();

    public boolean hasRecastForSpell(AbstractSpell spell) {
        return pending.contains(spell);
    }
}
