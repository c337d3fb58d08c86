package unnamed;

public class CardItem {
}
