// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    /** getFoodLevel */
    public int func_75116_a() {
        return foodLevel;
    }

    /** getSaturationLevel */
    public float func_75115_e() {
        return saturation;
    }

    /** setFoodLevel */
    public void func_75114_a(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** setFoodSaturationLevel */
    public void func_75119_b(float saturation) {
        this.saturation = saturation;
    }
}
