package orbit.smart.home.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Mesh
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentChooseMeshBinding
import com.mivirel.orbitsmarthome.databinding.HolderChooseMeshBinding
import orbit.smart.home.onboarding.fragments.mesh.setUpBackToolbar

/**
 * Lists the account's meshes (bridge networks) for the device being set up to join: the one it
 * is in, or else the first, starts chosen. Next keeps the choice as the pairing mesh and has the
 * host check the connection strength.
 */
class ChooseMeshFragment : Fragment(R.layout.fragment_choose_mesh) {
    /** The host, told to show the connection strength once a mesh is chosen. */
    interface Listener {
        fun showConnectionStrength()
    }

    companion object {
        private const val DEVICE_ID = "mesh_device_id"

        /** The screen for the device [deviceId] that is being set up. */
        @JvmStatic
        fun newInstance(deviceId: String?): ChooseMeshFragment {
            val fragment = ChooseMeshFragment()
            fragment.arguments = Bundle().apply { putString(DEVICE_ID, deviceId) }
            return fragment
        }
    }

    private val model = Model.getInstance()
    private var meshes: List<Mesh> = emptyList()
    private var chosen = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentChooseMeshBinding.bind(view)
        setUpBackToolbar(binding.backToolbar.root, R.string.choose_mesh_title)
        meshes = model.meshes
        val deviceMesh = model.getDeviceById(arguments?.getString(DEVICE_ID))?.meshId()
        chosen = meshes.indexOfFirst { meshIdOf(it) == deviceMesh }.coerceAtLeast(0)
        binding.meshRecycler.layoutManager = LinearLayoutManager(context)
        binding.meshRecycler.adapter = MeshAdapter()
        binding.nextButton.isEnabled = meshes.isNotEmpty()
        binding.nextButton.setOnClickListener {
            model.pairingMeshId = meshIdOf(meshes.getOrNull(chosen) ?: return@setOnClickListener)
            (activity as? Listener)?.showConnectionStrength()
        }
    }

    /** Every member of a mesh carries its id; the first one is always there. */
    private fun meshIdOf(mesh: Mesh): String? = model.getDeviceById(mesh.deviceIdAt(0))?.meshId()

    private class MeshHolder(val binding: HolderChooseMeshBinding) : RecyclerView.ViewHolder(binding.rootView)

    /** One row a mesh: named after its bridge, with its address, size and whether it is nearby. */
    private inner class MeshAdapter : RecyclerView.Adapter<MeshHolder>() {
        private val nearbyBridges = model.nearbyMeshes.map { it.bridgeId }

        override fun getItemCount() = meshes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MeshHolder(
            HolderChooseMeshBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.holder_choose_mesh, parent, false))
        )

        override fun onBindViewHolder(holder: MeshHolder, position: Int) {
            val mesh = meshes[position]
            val main = model.getDeviceById(mesh.bridgeId ?: mesh.deviceIdAt(0))
            val row = holder.binding
            row.nameText.text = getString(R.string.mesh_default_name, main?.name.orEmpty())
            row.addressText.text = main?.address?.let { listOf(it.lineOne, it.city).filter(String::isNotBlank).joinToString(", ") }
            row.deviceCountText.text = resources.getQuantityString(R.plurals.choose_mesh_device_count, mesh.deviceCount(), mesh.deviceCount())
            row.statusText.setText(if (mesh.bridgeId in nearbyBridges) R.string.choose_mesh_nearby else R.string.choose_mesh_not_nearby)
            row.selectedButton.isChecked = position == chosen
            val choose = View.OnClickListener {
                val before = chosen
                chosen = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@OnClickListener
                notifyItemChanged(before)
                notifyItemChanged(chosen)
            }
            row.rootView.setOnClickListener(choose)
            row.selectedButton.setOnClickListener(choose)
        }
    }
}
