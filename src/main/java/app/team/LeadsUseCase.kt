package app.team

import app.network.ConnectivityListener

/** Leads: team login and sync, lead scores and notes. */
interface LeadsUseCase

class LeadsUseCaseImpl(
    private val leadsRepository: TeamRepository,
    private val networkInfo: ConnectivityListener,
) : LeadsUseCase
