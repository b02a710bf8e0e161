package app.repository

import api.CategoryApi
import app.database.CategoryDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class CategoryRepository(val categoryApi: CategoryApi, val categoryDao: CategoryDao)
