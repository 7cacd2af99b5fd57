// Stand-in for a Bukkit server, running the plugin that plugin.yml names. Its main is the example.
package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private final Map<?, ?> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long now;
    private int taskIds;

    public StandInServer() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        ((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
        System.out.println("Enabled " + description.get("name"));
    }

    public StandInPlayer join(String name, Location at) {
        StandInPlayer player = new StandInPlayer(name, at);
        players.put(name, player);
        return player;
    }

    public void callEvent(Event event) {
        try {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // getMethods sees only public handlers; Bukkit also calls non-public ones.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Stops at the first failing handler and throws; Bukkit logs the error and goes on
            // with the other handlers.
            throw new IllegalStateException(e);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        System.out.println(sender.getName() + ": /" + line);
        String[] words = line.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Scheduled tasks run only inside this call; a running Bukkit server advances ticks by itself.
     */
    public void tick(int ticks) {
        System.out.println("-- " + ticks + " ticks");
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due <= now) {
                    tasks.remove(task);
                    task.task.run();
                }
            }
        }
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        return declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored; Bukkit ties each listener to its plugin.
        listeners.add(listener);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        runTaskLater(plugin, task, delay);
        return taskIds;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        taskIds++;
        Task scheduled = new Task(now + delay, task);
        tasks.add(scheduled);
        return scheduled;
    }

    private static class Task implements BukkitTask {

        private final long due;
        private final Runnable task;

        Task(long due, Runnable task) {
            this.due = due;
            this.task = task;
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer server = new StandInServer();
        StandInPlayer alice = server.join("Alice", new Location(0, 64, 0));
        StandInPlayer bob = server.join("Bob", new Location(40, 64, -25));
        server.dispatchCommand(alice, "ability");
        server.dispatchCommand(alice, "ability give Alice NinjaStar 2");
        server.dispatchCommand(alice, "ability give Bob TimeWarp");
        System.out.println("Bob hits Alice, who uses the Ninja Star");
        server.callEvent(new EntityDamageByEntityEvent(bob, alice));
        server.callEvent(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_AIR));
        server.tick(60);
        System.out.println("Alice uses it again");
        server.callEvent(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_AIR));
        System.out.println("Bob throws an ender pearl, walks off and uses the Time Warp");
        server.callEvent(new ProjectileLaunchEvent((EnderPearl) () -> bob));
        bob.teleport(new Location(90, 64, 10));
        server.callEvent(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_AIR));
        server.tick(40);
    }
}
