package utils

import androidx.lifecycle.MutableLiveData
import app.models.GameItem

// The installed games found by the last scan of the games screen, and the list its observer shows.
object GameRepository {
    var games: ArrayList<GameItem>? = null
    val gamesLiveData = MutableLiveData<List<GameItem>>()
}
