// Stand-in for the app's collector backend (tests and the start command only): vehicles held as collateral.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse

/** One vehicle: the fields of model/Car.kt and model/CarDetail.kt. */
class Vehicle(
    val id: Int = 0,
    val police_number: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val color: String? = null,
    val year: String? = null,
    val data: String? = null,
    val car_id: String? = null,
    val product: String? = null,
    val area: String? = null,
    val branch: String? = null,
    val debtor: String? = null,
    val due_date: String? = null
)

class VehiclesFile(val vehicles: List<Vehicle> = emptyList())

class VehicleState {
    val vehicles: MutableList<Vehicle> =
        Store.readData("/stubserver/vehicles.json", VehiclesFile::class.java).vehicles.toMutableList()
}

val Store.vehicles: VehicleState get() = area("vehicles") { VehicleState() }

object CarRoutes : Routes {

    private const val PER_PAGE = 20

    override fun register(r: Router) {
        r.get("automobiles/search", handler = ::search)
        r.get("automobiles/{id}", handler = ::detail)
    }

    private fun plate(text: String?): String = text.orEmpty().filterNot { it.isWhitespace() }.lowercase()

    /** Query police_number (and page, 20 a page): vehicles whose plate contains the text, ignoring case and spaces. */
    private fun search(req: Req): MockResponse {
        val number = plate(req.query("police_number"))
        val page = req.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val found = req.store.vehicles.vehicles.filter { plate(it.police_number).contains(number) }
        return Reply.ok(found.drop((page - 1) * PER_PAGE).take(PER_PAGE).map {
            mapOf("id" to it.id, "brand" to it.brand, "model" to it.model, "color" to it.color,
                "police_number" to it.police_number, "year" to it.year)
        })
    }

    /** model/CarDetail.kt; 404 for an unknown id. */
    private fun detail(req: Req): MockResponse {
        val vehicle = req.store.vehicles.vehicles.firstOrNull { it.id == req.intParam("id") } ?: return Reply.notFound()
        return Reply.ok(mapOf(
            "data" to vehicle.data, "car_id" to vehicle.car_id, "product" to vehicle.product,
            "area" to vehicle.area, "branch" to vehicle.branch, "debtor" to vehicle.debtor,
            "due_date" to vehicle.due_date, "brand" to vehicle.brand, "model" to vehicle.model,
            "color" to vehicle.color, "police_number" to vehicle.police_number, "year" to vehicle.year
        ))
    }
}
