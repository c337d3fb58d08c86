package unnamed;

public class CouponItem {
}
