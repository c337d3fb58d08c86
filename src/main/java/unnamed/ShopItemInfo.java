package unnamed;

public class ShopItemInfo {
}
