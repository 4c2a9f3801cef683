/*
 * A block entity holding one int color that can be read and overwritten.
 */
package net.renvazo.prismcraft.interfaces;

public interface IPrismColoredBlockEntity {
    int getColor();
    void setColor(int color);
}
