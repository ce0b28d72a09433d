package me.pridanix.BotMaker.data;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.runelite.api.ItemID;

public enum Food
{
	SHRIMP(ItemID.SHRIMPS),
	CHICKEN(ItemID.COOKED_CHICKEN),
	TROUT(ItemID.TROUT),
	SALMON(ItemID.SALMON),
	TUNA(ItemID.TUNA),
	LOBSTER(ItemID.LOBSTER),
	SWORDFISH(ItemID.SWORDFISH),
	MONKFISH(ItemID.MONKFISH),
    KARAMBWAN(3144),
    SHARK(ItemID.SHARK),
    PINEAPPLE_PIZZA(ItemID.PINEAPPLE_PIZZA),
    MANTA_RAY(391),
    ;

	private final static Map<String, Food> foods;

	static {
		final ImmutableMap.Builder<String, Food> builder = new ImmutableMap.Builder<>();

		for (Food food : values()) {
		    builder.put(food.toString().toLowerCase(), food);
		}

		foods = builder.build();
	}

    public static Food getFood(String name)
    {
        return foods.get(name.toLowerCase());
    }

	private final int itemId;

	Food(int itemId)
	{
		this.itemId = itemId;
	}

	public int getItemId()
	{
		return itemId;
	}
}
