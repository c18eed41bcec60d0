// Stand-in for Iron's TargetAreaCastData.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;

public record TargetAreaCastData(float radius) implements ICastData {
}
