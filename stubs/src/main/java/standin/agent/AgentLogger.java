// Stand-in for the launcher's log: Mixin's messages from INFO up, printed with a [mixin] prefix;
// a warning or error that carries an exception (a mixin that failed) stops the JVM.
package standin.agent;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

class AgentLogger extends LoggerAdapterAbstract {
    AgentLogger(String name) {
        super(name);
    }

    @Override
    public String getType() {
        return "StandIn console";
    }

    @Override
    public void catching(Level level, Throwable t) {
        log(level, "Catching", t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        FormattedMessage formatted = new FormattedMessage(message, params);
        print(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        print(level, message, t);
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing", t);
        return t;
    }

    private void print(Level level, String message, Throwable t) {
        if (level.compareTo(Level.INFO) > 0) {
            return;
        }
        if (t != null && level.compareTo(Level.WARN) <= 0) {
            MixinAgent.fail(level + " " + message, t);
        }
        System.out.println("[mixin] " + level + " " + message);
        if (t != null) {
            t.printStackTrace(System.out);
        }
    }
}
