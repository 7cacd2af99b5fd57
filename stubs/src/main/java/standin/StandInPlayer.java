// Stand-in for a player on a Bukkit server: it is its own inventory, and slot 0 is the hand.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory {

    private final String name;
    private Location location;
    private final ItemStack[] slots = new ItemStack[36];
    private final List<String> messages = new ArrayList<>();

    StandInPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        System.out.println("[" + name + "] is now at " + location);
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        // A non-Player destination throws ClassCastException here; Bukkit teleports to any entity.
        return teleport(((Player) destination).getLocation());
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + "] hears " + sound);
    }

    @Override
    public PlayerInventory getInventory() {
        return this;
    }

    @Override
    public ItemStack getItemInHand() {
        return slots[0];
    }

    @Override
    public void setItemInHand(ItemStack item) {
        slots[0] = item;
    }

    /**
     * Each stack takes the next empty slot whole; Bukkit first tops up matching stacks and splits
     * amounts past the maximum stack size.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(slots).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                slots[slot] = items[i];
            }
        }
        return left;
    }
}
