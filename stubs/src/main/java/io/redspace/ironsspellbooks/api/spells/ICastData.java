// Stand-in for Iron's ICastData.
package io.redspace.ironsspellbooks.api.spells;

/** What a spell keeps between its pre-cast and its cast. */
public interface ICastData {
}
