package app.repository

import api.SponsorApi
import app.database.SponsorDao

class SponsorRepository(val sponsorApi: SponsorApi, val sponsorDao: SponsorDao) {
    /** The DAO under the names the sponsor sync calls use. */
    val deleter: SponsorDao get() = sponsorDao
    val sponsorCategoryDeleter: SponsorDao get() = sponsorDao
    val dao: SponsorDao get() = sponsorDao
}
