// Stand-in for Iron's ModifyDefaultConfigValuesEvent.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraftforge.eventbus.api.Event;

/** Posted for each spell while its config is built, to change its defaults. */
public class ModifyDefaultConfigValuesEvent extends Event {
    private final AbstractSpell spell;
    private final SpellConfigHolder holder;

    public ModifyDefaultConfigValuesEvent(AbstractSpell spell, SpellConfigHolder holder) {
        this.spell = spell;
        this.holder = holder;
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    public <T> void setDefaultValue(SpellConfigParameter<T> parameter, T value) {
        holder.setDefaultValue(parameter, value);
    }
}
