// Stand-in for Minecraft's ClientPlayerEntity: position, yaw and chat.
package net.minecraft;

public class class_746 {
    public double x, y = 64, z;
    public float yaw;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_36454() {
        return yaw;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Ignores overlay; Minecraft shows overlay messages above the hotbar, not in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("chat: " + message);
    }
}
