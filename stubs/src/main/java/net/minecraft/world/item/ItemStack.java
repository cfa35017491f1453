// Stand-in for the game's item stack; an empty one holds no item.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return count > 0 ? item : null; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
}
