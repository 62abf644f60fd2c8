package ob

// One page of the how-to guide.
class GuidePage(val title: String, val desc: String, val image: Int)
